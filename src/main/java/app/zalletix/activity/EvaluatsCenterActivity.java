/*
 * Lists the items awaiting evaluation: the customer's list request feeds showList, which prints
 * each item's title and price, one per line.
 */
package app.zalletix.activity;

import com.android.laidianyi.common.AppSession;
import com.android.zalletix.easysupport.EasySupportApi;

/**
 * Evaluation centre: the bought goods waiting for an evaluation.
 */
public class EvaluatsCenterActivity extends PlainScreenActivity {

    public EvaluatsCenterActivity() {
        super("评价中心");
    }

    @Override
    public void initData() {
        super.initData();
        EasySupportApi.getInstance().getItemOrderEvaluationList(AppSession.customer.getCustomerId() + "", 0, 20, 1, showList("itemList", "title", "price"));
    }
}
