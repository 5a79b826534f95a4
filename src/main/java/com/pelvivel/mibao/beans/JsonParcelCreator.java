/*
 * Moves a bean through a Parcel as two strings, using the fastjson library. Any Parcelable whose
 * writeToParcel calls write can use an instance of this class as its CREATOR.
 */
package com.pelvivel.mibao.beans;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Array;

/**
 * Parcels a bean as its class name and its JSON, so a subclass comes back as itself.
 */
public class JsonParcelCreator<T> implements Parcelable.Creator<T> {

    /**
     * Only newArray reads this; createFromParcel uses the class name stored in the parcel instead.
     */
    private final Class<T> type;

    public JsonParcelCreator(Class<T> type) {
        this.type = type;
    }

    /**
     * bean must be non-null because getClass is called on it. The class name must be written
     * before the JSON, because createFromParcel reads them in that order.
     */
    public static void write(Parcel dest, Object bean) {
        dest.writeString(bean.getClass().getName());
        dest.writeString(JSON.toJSONString(bean));
    }

    @SuppressWarnings("unchecked")
    @Override
    public T createFromParcel(Parcel source) {
        try {
            // Resolves the runtime class, including a subclass. If that class can't be found, the
            // ClassNotFoundException is wrapped in an IllegalStateException.
            Class<?> type = Class.forName(source.readString());
            return (T) JSON.parseObject(source.readString(), type);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        // The array's element type comes from the constructor argument, for example
        // MyCommentListItem, not from any subclass that was parceled.
        return (T[]) Array.newInstance(type, size);
    }
}
