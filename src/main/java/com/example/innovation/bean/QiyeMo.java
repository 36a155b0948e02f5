/*
 * Public-field holder of an id, a name and a userOrganizationId, with no methods.
 */
package com.example.innovation.bean;

public class QiyeMo {
    public String id;
    public String name;
    public String userOrganizationId;
}
