/*
 * Supplies the reward for a completed rewarded play: an empty type and an amount of one.
 */
package xyz.welrolor;

import com.google.android.gms.ads.reward.RewardItem;

class RewardItemImpl implements RewardItem {
    final VunglePlayCallback parent;

    RewardItemImpl(VunglePlayCallback parent) {
        this.parent = parent;
    }

    @Override
    public String getType() {
        return "";
    }

    @Override
    public int getAmount() {
        return 1;
    }
}
