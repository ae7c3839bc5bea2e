/*
 * Final holder of a static bindView method whose body is empty.
 */
package app.author.mvp;

public final class ContractApplyHelper {

    public static void bindView(ContractApplyCallback callback) {
    }

}
