package com.example.innovation.bean;

/**
 * The answer of a file upload: data is the stored file's path on the server.
 */
public class UploadResultBean {
    /**
     * Store this path; it is what refers to the uploaded file.
     */
    private String data;

    public String getData() {
        return data;
    }
}
