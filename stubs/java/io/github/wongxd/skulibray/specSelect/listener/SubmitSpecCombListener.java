// Stand-in for the SKU library (io.github.wongxd.skulibray), written for this project from the app's calls.
package io.github.wongxd.skulibray.specSelect.listener;

import java.util.List;

import io.github.wongxd.skulibray.specSelect.bean.GoodsSkuBean;
import io.github.wongxd.skulibray.specSelect.sku.ProductModel;

/**
 * The confirmed choice of the spec chooser: the combination (its id is the SKU id), the count, the
 * chosen values as text (e.g. "规格:5斤装") and the chosen values themselves.
 */
public interface SubmitSpecCombListener {
    void onSubmit(GoodsSkuBean.CombsBean comb, int count, String chooseSpec,
                  List<ProductModel.AttributesEntity.AttributeMembersEntity> chosen);
}
