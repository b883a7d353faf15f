package unnamed;

/**
 * Implemented by the activity that holds RechargeFragment: starts the payment of a pack.
 */
public interface OnRechargeButtonClickedListener {
    void startRecharge(int credits, int price);
}
