package com.example.innovation.bean;

import java.util.List;

/**
 * One grade's orders of a meal: for each of its classes, the set meals ordered.
 */
public class DcTjCcBean {
    private String gradeName;
    /**
     * The nesting runs grade, then classes, then set meals. The getters return fields unchanged,
     * so any level can be null.
     */
    private List<ClassOrderStatistics> classOrderStatistics;

    public String getGradeName() {
        return gradeName;
    }

    public List<ClassOrderStatistics> getClassOrderStatistics() {
        return classOrderStatistics;
    }

    public static class ClassOrderStatistics {
        private String className;
        private List<DcTjZjBean> packageList;

        public String getClassName() {
            return className;
        }

        public List<DcTjZjBean> getPackageList() {
            return packageList;
        }
    }
}
