/*
 * Extends the base response with four int balance fields, written after the base fields and read
 * back the same way. Because every key is distinct, the order of puts and gets does not matter.
 */
package com.tencent.qqgame.sdk.model;

import android.os.Bundle;

public class DiamondNumResponse extends BaseResponse {
    public int gen_balance;
    public int first_save;
    public int save_amt;
    public int balance;

    @Override
    public void serialize(Bundle bundle) {
        super.serialize(bundle);
        bundle.putInt("qgh_gen_balance", gen_balance);
        bundle.putInt("qgh_first_save", first_save);
        bundle.putInt("qgh_save_amt", save_amt);
        bundle.putInt("qgh_balance", balance);
    }

    @Override
    public void unserialize(Bundle target) {
        super.unserialize(target);
        // getInt yields 0 for a missing key, so an absent field cannot be told apart from a real
        // zero.
        gen_balance = target.getInt("qgh_gen_balance");
        first_save = target.getInt("qgh_first_save");
        save_amt = target.getInt("qgh_save_amt");
        balance = target.getInt("qgh_balance");
    }
}
