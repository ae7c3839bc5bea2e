/*
 * One task step: the seconds of reading it needs and a list of awards keyed by type code.
 * AwardType supplies the codes to pass in, for example
 * getAwardAmount(AwardType.BONUS.getAwardType()).
 */
package com.teltavik.manga.page.novel.bean;

import java.util.List;

/**
 * One step of the daily reading task: the reading time it needs, in seconds, and its awards.
 */
public class ReadTaskBean {

    private int needTime;
    private List<AwardsBean> awards;

    public int getNeedTime() {
        return needTime;
    }

    /**
     * Amount of the award of the given type, or 0 when this step has none.
     */
    public int getAwardAmount(int awardType) {
        // A null award list reads as no awards, so the method returns 0.
        if (awards != null) {
            // The first award with a matching type wins, and later entries of the same type are
            // never read.
            for (AwardsBean award : awards) {
                if (award.awardType == awardType) {
                    return award.awardAmount;
                }
            }
        }
        return 0;
    }

    /**
     * Award types and their codes.
     */
    public enum AwardType {

        BONUS(1);

        private final int awardType;

        AwardType(int awardType) {
            this.awardType = awardType;
        }

        public int getAwardType() {
            return awardType;
        }
    }

    /**
     * One award entry. Its fields are read directly by getAwardAmount.
     */
    public static class AwardsBean {

        private int awardType;
        private int awardAmount;
    }
}
