/*
 * Holds a list of friend ids and a list of group ids. Each getter creates and stores an empty
 * ArrayList when its list is null, so the result is never null and additions to it stay in this
 * object.
 */
package com.cloud.im.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * ContactIds
 */

public class ContactIds {
    private List<String> friendIds = null, groupIds = null;

    public List<String> getFriendIds() {
        if (friendIds == null)
            friendIds = new ArrayList<>();
        return friendIds;
    }

    public List<String> getGroupIds() {
        if (groupIds == null)
            groupIds = new ArrayList<>();
        return groupIds;
    }

    public void setFriendIds(List<String> friendIds) {
        this.friendIds = friendIds;
    }

    public void setGroupIds(List<String> groupIds) {
        this.groupIds = groupIds;
    }
}
