/*
 * Derives a property key from the name of the getter that called in, then can map that key to a
 * greenDAO column name. A subclass getter finds its own method name through getInvokingAttrName
 * and stores it with setCurrAttrName; getForKey then turns a name such as "getUserName" into
 * "userName", finds the same-named field declared on the runtime class, and reads nameInDb from
 * its Property annotation. Any failed step yields "".
 */
package com.cloud.core.beans;

import android.text.TextUtils;

import com.cloud.core.ObjectJudge;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.greendao.annotation.Property;

/**
 * <p>ClassName: BaseDataItem <br>
 * Description: 为了可规范的声明通过Dao获取数据库实体的数据列时，可以
 * 获取实体中字段注解上的列名，进行值的对应<br>
 *
 */
public class BaseDataItem {

    public BaseDataItem() {
        currAttrName = "";
    }

    /**
     * Shared state between setCurrAttrName and getForKey; stays empty until a setter call stores a
     * getter name.
     */
    private String currAttrName = "";

    /**
     * 获取传入数据项目的名称
     *
     * @param item
     * @return
     */
    public String getForKey(Object item) {
        // Runs the full lookup, including the annotation step.
        return this.getForKey(item, true);
    }

    /**
     * 输入接口中的虚拟函数，获取对应数据项中标记有DbName注释中的名称
     * 从而获取数据库中的数据列名，应将此函数赋于某一变量中，以便快捷访问
     *
     * @param item         value
     * @param isInvokeDbFu 是否检测数据字段上是否存在数据库字段名的注释 ture检测，并尝试从注释中获取数据列的名称,false根据类属性推算字段名
     * @return String
     */
    public String getForKey(Object item, boolean isInvokeDbFu) {
        // Three characters or fewer cannot hold "get" plus a property name.
        if (TextUtils.isEmpty(currAttrName) || currAttrName.length() <= 3)
            return "";

        // The prefix is lowercased first, so "GetX" passes as well as "getX".
        String tempAttrName = currAttrName.substring(0, 3).toLowerCase();
        if (!TextUtils.equals(tempAttrName, "get")) {
            return "";
        }

        /** 转换为属性名 */
        String keyName = currAttrName.substring(3);
        // Lowercases only the first character: "UserName" becomes "userName", and a single "A"
        // becomes "a".
        if (keyName.length() > 1)
            keyName = keyName.substring(0, 1).toLowerCase() + keyName.substring(1);
        else
            keyName = keyName.substring(0, 1).toLowerCase();

        if (!isInvokeDbFu)
            return keyName;

        /** 属性获取，如当做对应数据实体的模型进行操作，应人工确保属性与数据库列明相同 */
        Field[] fields = this.getClass().getDeclaredFields();
        if (ObjectJudge.isNullOrEmpty(fields))
            return "";

        Field f_val = null;
        for (Field f : fields) {
            String name = f.getName();
            if (TextUtils.equals(name, keyName)) {
                f_val = f;
                break;
            }
        }

        if (f_val == null)
            return "";
        /** 注解获取 */
        Annotation[] annotations = f_val.getDeclaredAnnotations();
        if (ObjectJudge.isNullOrEmpty(annotations))
            return "";

        // Uses the Property annotation found among the field's declared annotations.
        Property anno = null;
        for (Annotation a : annotations) {
            if (a instanceof Property) {
                anno = (Property) a;
                break;
            }
        }
        if (anno == null)
            return "";

        String colName = anno.nameInDb();
        return colName;
    }

    /**
     * 调用本属性的说有方法，
     * 嵌套检测，如果为getForKey中的调用，将向上一级进行检测
     */
    protected String getInvokingAttrName() {
        Throwable ex = new Throwable();
        if (ex == null) return "";
        // 当前调用堆栈
        StackTraceElement[] stackElements = ex.getStackTrace();
        String methodName = "";
        if (!ObjectJudge.isNullOrEmpty(stackElements)) {
            /** 忽略在堆栈中存在的未相关的函数调用，只获取调用本函数的相关调用方法 */
            List<String> filterFuncitons = Arrays.asList("getInvokingAttrName",
                    "getForKey");

            // Walks from the innermost frame outward, skipping frames named getInvokingAttrName or
            // getForKey; if getUserName called this method, the first kept frame gives
            // "getUserName".
            for (StackTraceElement stackTraceElement : stackElements) {
                if (filterFuncitons.contains(stackTraceElement.getMethodName())) {
                    continue;
                } else {
                    methodName = stackTraceElement.getMethodName();
                    break;
                }
            }
        }
        // Empty when the stack is empty or every frame was filtered out.
        return methodName;
    }

    protected void setCurrAttrName(String attrName) {
        this.currAttrName = attrName;
    }
}
