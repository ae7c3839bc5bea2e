/*
 * Holds a list of country or region entries, each with an abbreviation, initials, a phone area
 * code and a name in wholeCourse. Region has no setters, and its only constructor sets initials
 * alone, leaving the other three fields null.
 */
package com.teltavik.manga.page.newauthor.bean;

import java.util.List;

/**
 * 国家地区
 */

public class CountryRegion {
    private List<Region> region;

    public List<Region> getRegion() {
        return region;
    }

    public static class Region{
        /**
         * Builds an entry that carries only initials; every getter except getInitials returns null
         * for it.
         */
        public Region(String initials) {
            this.initials = initials;
        }

        /**
         * abbreviation : ARG
         * initials : a
         * phoneAreaCode : 54
         * wholeCourse : 阿根廷
         */

        private String abbreviation;
        private String initials;

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getInitials() {
            return initials;
        }

        public String getPhoneAreaCode() {
            return phoneAreaCode;
        }

        public String getWholeCourse() {
            return wholeCourse;
        }

        private String phoneAreaCode;
        private String wholeCourse;
    }
}
