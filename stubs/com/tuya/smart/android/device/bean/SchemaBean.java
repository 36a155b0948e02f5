// Stand-in for the Tuya IoT SDK (not served), written from this app's calls: one data point's definition.
package com.tuya.smart.android.device.bean;

public class SchemaBean {
    public String id;
    public String name;
    /** The value type: "bool", "value", "enum" or "string". */
    public String schemaType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSchemaType() {
        return schemaType;
    }
}
