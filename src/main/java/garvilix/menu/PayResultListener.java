package garvilix.menu;

/**
 * 支付结果监听
 */
public class PayResultListener {
}
