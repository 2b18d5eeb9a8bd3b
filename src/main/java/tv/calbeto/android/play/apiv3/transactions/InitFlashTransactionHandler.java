/*
 * Extends TransactionHandler with a callback that receives the domain token from the init call.
 */
package tv.calbeto.android.play.apiv3.transactions;

public interface InitFlashTransactionHandler extends TransactionHandler {
    void onReceivedClientToken(String clientToken);
}
