/*
 * Callback that receives one OrderDetail object for the implementer to handle.
 */
package o;

import hr.telleza.android.muci.ae.mtoken.OrderDetailsAdapter;

public interface OrderDetailCallback {

  void onOrderDetail(OrderDetailsAdapter.OrderDetail orderDetail);

}
