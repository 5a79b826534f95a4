/*
 * Holds one check item: a name, a userRole string and a usered flag that reads false until set. It
 * has plain accessors only.
 */
package com.pelvivel.mibao.beans;

import com.cloud.core.beans.BaseBean;

public class UserCheckInCheckItem extends BaseBean {
    private String name;
    private String userRole;
    private boolean usered;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserRole() {
        return userRole;
    }

    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    public boolean isUsered() {
        return usered;
    }

    public void setUsered(boolean usered) {
        this.usered = usered;
    }
}
