/*
 * Holds one friend's name, mobile number and village as strings, set by the constructor and read
 * through getters with no setters.
 */
package com.norvitix.bvg.model;

public class DTOFriendsInfo {
    String friend_name;
    String friend_mobile;
    String friend_village;

    public DTOFriendsInfo(String friend_name, String friend_mobile, String friend_village) {
        this.friend_name = friend_name;
        this.friend_mobile = friend_mobile;
        this.friend_village = friend_village;
    }

    public String getFriend_name() {
        return friend_name;
    }

    public String getFriend_mobile() {
        return friend_mobile;
    }

    public String getFriend_village() {
        return friend_village;
    }
}
