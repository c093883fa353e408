/*
 * String constants naming payment-flow events, where each constant's value equals its own name.
 */
package unnamed;

public interface PaymentEventNames {
    String ORDER = "ORDER";
    String SUBSCRIBE_TO_STAY = "SUBSCRIBE_TO_STAY";
    String PAYMENT_SUCCESSFUL = "PAYMENT_SUCCESSFUL";
    String PULL_UP_PAYMENT = "PULL_UP_PAYMENT";
}
