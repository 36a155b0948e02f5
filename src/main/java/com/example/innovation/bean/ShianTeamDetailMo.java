package com.example.innovation.bean;

import java.util.List;

/**
 * One safety-management group as its detail request returns it: its name and its members.
 */
public class ShianTeamDetailMo {
    public String name;
    /**
     * Members of the group named above, one ShianTeamMo each.
     */
    public List<ShianTeamMo> userList;
}
