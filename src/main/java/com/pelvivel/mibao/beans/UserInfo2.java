/*
 * Holds a user's long id, name and head image URL. It is separate from UserInfo2 in the cache
 * package, which has the same simple name, and UserListResponse wraps a list of these.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class UserInfo2 extends BaseBean {
    private long id;
    private String name;
    private String headImageUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
