package com.tordavex.car.tradingonline.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * Dialog that requires a refusal reason. The constructor ends by calling show(), so creating an
 * instance displays it immediately.
 */
public class RefuseOrderDialog extends Dialog {

	private View myMenuView;
	private Activity myContext;
	private TextView item_popupwindows_cancel;
	private TextView item_popupwindows_confirm;
	int position = 1;
	EditText report_question;


	public RefuseOrderDialog(Activity context,onConfirmclickListener mOnConfirmclickListener) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.order_cancle_dialog, null);
		this.myContext = context;
		item_popupwindows_cancel = (TextView) myMenuView
				.findViewById(R.id.item_popupwindows_cancel);
		item_popupwindows_confirm = (TextView) myMenuView
				.findViewById(R.id.item_popupwindows_confirm);
		report_question = (EditText) myMenuView.findViewById(R.id.report_question);
		
		item_popupwindows_cancel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		item_popupwindows_confirm.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty: a toast appears and the dialog stays
				// open. Otherwise the dialog is dismissed and the trimmed text goes to the
				// listener.
				if (StringUtil.isEmpty(report_question.getText().toString().trim())) {
					ToastUtils.showToast("请输入拒绝原因");
					return;

				}

				dismiss();
				mOnConfirmclickListener.onConfirmOnclick(report_question.getText().toString().trim());
			}
		});




		setPopup();
		show();
	}
	
	
	private void initWidget() {


	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setCanceledOnTouchOutside(true);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Screen width minus a 16dp margin on each side. For example, a 1080px-wide screen at 3x
		// density gives 1080 − 96 = 984px.
		lp.width = DisplayUtil.getScreenWidth()-DisplayUtil.dip2px(16)*2;
		dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
	}

	public void show(View parent) {
		show();
	}



	/**
	 * 定义一个接或、以便于在实现界面对其方法进项重写；
	 */
	public interface onConfirmclickListener{
		/**
		 * inputStr is the trimmed, non-empty reason.
		 */
		public void onConfirmOnclick(String inputStr);
	}
	
	
	
	

}
