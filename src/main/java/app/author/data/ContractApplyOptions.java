/*
 * Supplies fixed label/value option lists for the contract application form, building a new list
 * on each call, with one shared instance from the nested holder. The lists come from
 * Arrays.asList, so adding to or removing from a returned list throws
 * UnsupportedOperationException.
 */
package app.author.data;

import com.teltavik.manga.page.newauthor.bean.ContractApplyRadio;

import java.util.Arrays;
import java.util.List;

/**
 * 签约申请选项配置
 */
public class ContractApplyOptions {

    public ContractApplyOptions() {
    }

    public static ContractApplyOptions getInstance() {
        return OptionsHolder.getInstance();
    }

    public static class OptionsHolder {
        public static final ContractApplyOptions instance = new ContractApplyOptions();

        public static ContractApplyOptions getInstance() {
            return instance;
        }
    }

    public List<ContractApplyRadio> getAgeOptions() {
        return Arrays.asList(new ContractApplyRadio("18 or 18-", 1)
                , new ContractApplyRadio("18+", 2));
    }

    public List<ContractApplyRadio> getExclusiveOptions() {
        return Arrays.asList(new ContractApplyRadio("Exclusive", 1)
                , new ContractApplyRadio("Non-Exclusive", 2));
    }


    public List<ContractApplyRadio> getYesNoOptions() {
        return Arrays.asList(new ContractApplyRadio("Yes", 1)
                , new ContractApplyRadio("No", 2));
    }


    /**
     * Income bands are numbered from 0 upward, while the other option sets start at 1, so code
     * that maps a chosen value back must not assume a common base.
     */
    public List<ContractApplyRadio> getIncomeOptions() {
        return Arrays.asList(new ContractApplyRadio("10k - 100k", 0)
                , new ContractApplyRadio("100k - 200k", 1)
                , new ContractApplyRadio("200k - 500k", 2)
                , new ContractApplyRadio(">500k", 3));
    }
}
