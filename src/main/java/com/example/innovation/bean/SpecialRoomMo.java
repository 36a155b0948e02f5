package com.example.innovation.bean;

/**
 * A room (second-level node) of an organisation that an employee may be given access to.
 */
public class SpecialRoomMo {
    public String id;
    /**
     * The room's name as shown; id identifies the room when access is given.
     */
    public String nodeName;
}
