/*
 * Reads a BikiniBottomBean of payment-channel switches and turns it into what a payment screen
 * shows. buildThirdList adds one Third entry for each of five flags equal to 1, copying that
 * channel's priority and ratio, then sorts the entries by ascending priority. checkPrimeval
 * reports only whether the Primeval flag is on. Both methods record the bean in bottomBean on the
 * single shared instance.
 */
package app.payment;

import com.teltavik.manga.page.mine.bean.BikiniBottomBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BikiniBottomChecker {

    /**
     * Last bean passed to either method; it starts null and is overwritten on every call.
     */
    public BikiniBottomBean bottomBean;

    /**
     * The instance is created when this holder class is first loaded, which the JVM does once, so
     * both getInstance methods return the same object.
     */
    public static class SingletonHolder {
        public static final BikiniBottomChecker instance = new BikiniBottomChecker();

        public static BikiniBottomChecker getInstance() {
            return instance;
        }
    }

    public static BikiniBottomChecker getInstance() {
        return SingletonHolder.getInstance();
    }

    public String checkPrimeval(BikiniBottomBean bikiniBottomBean) {
        this.bottomBean = bikiniBottomBean;
        // Returns the channel name when getShowPrimeval is 1 and an empty string for any other
        // value, including 0.
        return bikiniBottomBean.getShowPrimeval() == 1 ? "Primeval" : "";
    }

    public List<BikiniBottomBean.Third> buildThirdList(BikiniBottomBean bikiniBottomBean) {
        this.bottomBean = bikiniBottomBean;
        List<BikiniBottomBean.Third> tempList = new ArrayList<>();
        if (bikiniBottomBean.getShowOfficial() == 1) {
            BikiniBottomBean.Third third = new BikiniBottomBean.Third();
            third.setPayName("Official");
            third.setPriority(bikiniBottomBean.getShowOfficialPriority());
            third.setRatio(bikiniBottomBean.getShowOfficialRatio());
            tempList.add(third);
        }
        if (bikiniBottomBean.getShowPrimeval() == 1) {
            BikiniBottomBean.Third third = new BikiniBottomBean.Third();
            third.setPayName("Primeval");
            third.setPriority(bikiniBottomBean.getShowPrimevalPriority());
            third.setRatio(bikiniBottomBean.getShowPrimevalRatio());
            tempList.add(third);
        }
        if (bikiniBottomBean.getPatrick() == 1) {
            BikiniBottomBean.Third third = new BikiniBottomBean.Third();
            third.setPayName("Patrick");
            third.setPriority(bikiniBottomBean.getPatrickPriority());
            third.setRatio(bikiniBottomBean.getPatrickRatio());
            tempList.add(third);
        }
        if (bikiniBottomBean.getSpongeBob() == 1) {
            BikiniBottomBean.Third third = new BikiniBottomBean.Third();
            third.setPayName("SpongeBob");
            third.setPriority(bikiniBottomBean.getSpongeBobPriority());
            third.setRatio(bikiniBottomBean.getSpongeBobRatio());
            tempList.add(third);
        }
        if (bikiniBottomBean.getBestDeal() == 1) {
            BikiniBottomBean.Third third = new BikiniBottomBean.Third();
            third.setPayName("BestDeal");
            third.setPriority(bikiniBottomBean.getBestDealPriority());
            third.setRatio(bikiniBottomBean.getBestDealRatio());
            tempList.add(third);
        }
        // Subtraction comparator: priorities 3 and 1 give 2, so the priority-1 entry comes first.
        // Collections.sort is stable, so entries with equal priority keep the order Official,
        // Primeval, Patrick, SpongeBob, BestDeal. No flags set yields an empty list.
        Collections.sort(tempList, (o1, o2) -> o1.getPriority() - o2.getPriority());
        return tempList;
    }
}
