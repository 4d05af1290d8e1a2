package com.welrerel.errorbook.bean;

/**
 * One school subject; Gson reads and writes it for subject.json and the saved choice.
 */
public class SubjectBean {

    /**
     * Gson fills these fields by reflection, so name and iconName need no setters.
     */
    private String name;
    private String iconName;
    /**
     * Stays 0 when the JSON has no count.
     */
    private int num;
    private boolean select;

    public String getName() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
