/*
 * An untitled dialog that fills its text fields from an OrderGoodsParam. On confirm it passes the
 * same param to the manager's orderGoods and closes; on cancel it closes without submitting. The
 * dialog never sees the order's result.
 */
package com.android.infinit.weddingdressphone.ui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.infinit.weddingdressphone.R;
import com.android.infinit.weddingdressphone.goods.InfGoodsManager;
import com.android.infinit.weddingdressphone.goods.OrderGoodsParam;

/**
 * 确认预约：显示预约人、电话、套系价格和影楼，确定后提交；结果由 manager 通知的页面处理
 */
public class ConfirmOrderDialog extends Dialog {

	public ConfirmOrderDialog(Context context, int theme, final InfGoodsManager manager, final OrderGoodsParam param) {
		super(context, theme);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.confirm_order_dialog);
		((TextView) findViewById(R.id.resName)).setText(param.getResName());
		((TextView) findViewById(R.id.phoneNumber)).setText(param.getResTel());
		((TextView) findViewById(R.id.rowprice)).setText(param.getResPrice());
		((TextView) findViewById(R.id.tvshop)).setText(param.getShopName());
		((Button) findViewById(R.id.sure)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissed once orderGoods returns; the dialog does not wait for the outcome.
				manager.orderGoods(param);
				dismiss();
			}
		});
		((Button) findViewById(R.id.no)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
}
