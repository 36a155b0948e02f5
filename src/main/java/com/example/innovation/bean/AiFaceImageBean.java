package com.example.innovation.bean;

/**
 * The face picture stored for an employee on the AI device, as a server path.
 */
public class AiFaceImageBean {
    /**
     * The path comes back exactly as stored; this class neither checks nor completes it.
     */
    private String compressImgUrl;

    public String getCompressImgUrl() {
        return compressImgUrl;
    }
}
