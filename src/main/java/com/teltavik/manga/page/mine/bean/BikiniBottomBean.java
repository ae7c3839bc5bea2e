/*
 * Holds settings for five channels, three ints each, plus one URL shared by two of them. Each
 * channel's switch, priority and ratio are read through separate getters, with no grouping by
 * channel in this class. The nested Third type is a per-channel record that its builder fills
 * through setters instead.
 */
package com.teltavik.manga.page.mine.bean;

/**
 * Which payment channels are offered. Each channel has a switch (1 = on), a priority (lower comes
 * first) and a ratio.
 */
public class BikiniBottomBean {

    /**
     * Every channel's three fields follow the same pattern: the switch, then Priority and Ratio
     * fields named after it.
     */
    private int showOfficial;
    private int showOfficialPriority;
    private int showOfficialRatio;
    private int showPrimeval;
    private int showPrimevalPriority;
    private int showPrimevalRatio;
    private int patrick;
    private int patrickPriority;
    private int patrickRatio;
    private int spongeBob;
    private int spongeBobPriority;
    private int spongeBobRatio;
    private int bestDeal;
    private int bestDealPriority;
    private int bestDealRatio;
    private String bikiniBottomUrl;

    public int getShowOfficial() {
        return showOfficial;
    }

    public int getShowOfficialPriority() {
        return showOfficialPriority;
    }

    public int getShowOfficialRatio() {
        return showOfficialRatio;
    }

    public int getShowPrimeval() {
        return showPrimeval;
    }

    public int getShowPrimevalPriority() {
        return showPrimevalPriority;
    }

    public int getShowPrimevalRatio() {
        return showPrimevalRatio;
    }

    public int getPatrick() {
        return patrick;
    }

    public int getPatrickPriority() {
        return patrickPriority;
    }

    public int getPatrickRatio() {
        return patrickRatio;
    }

    public int getSpongeBob() {
        return spongeBob;
    }

    public int getSpongeBobPriority() {
        return spongeBobPriority;
    }

    public int getSpongeBobRatio() {
        return spongeBobRatio;
    }

    public int getBestDeal() {
        return bestDeal;
    }

    public int getBestDealPriority() {
        return bestDealPriority;
    }

    public int getBestDealRatio() {
        return bestDealRatio;
    }

    /**
     * The web page of the Official and BestDeal channels, opened with the user's parameters.
     */
    public String getBikiniBottomUrl() {
        return bikiniBottomUrl;
    }

    /**
     * One offered channel, built by BikiniBottomChecker.
     */
    public static class Third {

        /**
         * Holds the channel's name as chosen by whoever builds the record; it is the only text
         * field of Third.
         */
        private String payName;
        private int priority;
        private int ratio;

        public String getPayName() {
            return payName;
        }

        public int getPriority() {
            return priority;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public void setPriority(int priority) {
            this.priority = priority;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }
    }
}
