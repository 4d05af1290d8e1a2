package com.welrerel.errorbook.bean;

/**
 * One image found on storage: its file path, display name and modification date text
 * (for example "2024.03.05"); any field may stay null when the source had no value.
 */
public class ImgBean {

    /**
     * Read directly as a field, for example for the camera thumbnail.
     */
    public String path;
    public String name;
    public String time;
}
