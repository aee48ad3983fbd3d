/*
 * Turns a numeric error status code into a message string from the app's resources. A single
 * static method switches on the code. Each listed code reads the string resource whose name ends
 * in that same code. Any code that is not listed, including codes in the gaps between listed ones,
 * falls to the default resource. FriendShipApi passes in the code from
 * WeiboException.getStatusCode() and shows the result in a toast.
 */
package com.android.infinit.weddingdressphone.sina;

import android.content.Context;

import com.android.infinit.weddingdressphone.R;

public class SinaError {
	/**
	 * The context must be non-null, because every branch, default included, dereferences it.
	 * Strings are read through getApplicationContext(), so an Activity or any other context of the
	 * app resolves the same text. Every path assigns errMsg before its break, so the method always
	 * returns a looked-up string.
	 */
	public static String getErrorMessage(Context mcontext,int type)
	{
		// Declared without a value; the return compiles only because every case and the default
		// assign it.
		String errMsg;
		// Matching is exact on the int. For example, 10001 reads err_10001, while 10015, which has
		// no case, reads err_default. Zero and negative codes also end up in default.
		switch (type) {
		// 10001 to 10014 form a contiguous block, so each code in that range has its own string.
		case 10001:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10001);
			break;
		case 10002:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10002);
			break;
		case 10003:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10003);
			break;
		case 10004:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10004);
			break;
		case 10005:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10005);
			break;
		case 10006:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10006);
			break;
		case 10007:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10007);
			break;
		case 10008:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10008);
			break;
		case 10009:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10009);
			break;
		case 10010:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10010);
			break;
		case 10011:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10011);
			break;
		case 10012:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10012);
			break;
		case 10013:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10013);
			break;
		case 10014:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10014);
			break;
		// The 10000 series starts skipping here: 10015, 10017 and 10019 have no case and show the
		// default message.
		case 10016:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10016);
			break;
		case 10018:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10018);
			break;
		// 10020 to 10024 are contiguous again; 10025 and above go to default until the 20000
		// series.
		case 10020:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10020);
			break;
		case 10021:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10021);
			break;
		case 10022:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10022);
			break;
		case 10023:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10023);
			break;
		case 10024:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_10024);
			break;
		// The 20000 series starts here. 20004 is skipped between 20003 and 20005, so it shows the
		// default message.
		case 20001:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20001);
			break;
		case 20002:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20002);
			break;
		case 20003:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20003);
			break;
		case 20005:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20005);
			break;
		case 20006:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20006);
			break;
		case 20007:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20007);
			break;
		case 20008:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20008);
			break;
		case 20009:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20009);
			break;
		// 20010 and 20011 have no case, so the run resumes at 20012 and continues without gaps to
		// 20022.
		case 20012:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20012);
			break;
		case 20013:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20013);
			break;
		case 20014:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20014);
			break;
		case 20015:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20015);
			break;
		case 20016:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20016);
			break;
		case 20017:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20017);
			break;
		case 20018:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20018);
			break;
		case 20019:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20019);
			break;
		case 20020:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20020);
			break;
		case 20021:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20021);
			break;
		case 20022:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20022);
			break;
		// Only 20031 and 20032 are listed between 20023 and 20103; every other code in that span
		// reaches default.
		case 20031:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20031);
			break;
		case 20032:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20032);
			break;
		// 20104, 20109 and 20111 are isolated entries; neighbours such as 20105 or 20110 use the
		// default string.
		case 20104:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20104);
			break;
		case 20109:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20109);
			break;
		case 20111:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20111);
			break;
		// Only 20401 and 20402 are listed in the 20400 range.
		case 20401:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20401);
			break;
		case 20402:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20402);
			break;
		// 20501 to 20508 are contiguous; 20509 to 20511 are skipped, then 20512 and 20513 follow,
		// and 20521 to 20524 come after another gap.
		case 20501:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20501);
			break;
		case 20502:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20502);
			break;
		case 20503:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20503);
			break;
		case 20504:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20504);
			break;
		case 20505:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20505);
			break;
		case 20506:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20506);
			break;
		case 20507:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20507);
			break;
		case 20508:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20508);
			break;
		case 20512:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20512);
			break;
		case 20513:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20513);
			break;
		case 20521:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20521);
			break;
		case 20522:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20522);
			break;
		case 20523:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20523);
			break;
		case 20524:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_20524);
			break;
		// 21301 to 21321 form the longest contiguous run. Each code maps one-to-one to its err_
		// resource, so adding a code means adding both a case here and a matching string resource;
		// otherwise the code keeps getting the default text.
		case 21301:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21301);
			break;
		case 21302:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21302);
			break;
		case 21303:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21303);
			break;
		case 21304:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21304);
			break;
		case 21305:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21305);
			break;
		case 21306:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21306);
			break;
		case 21307:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21307);
			break;
		case 21308:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21308);
			break;
		case 21309:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21309);
			break;
		case 21310:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21310);
			break;
		case 21311:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21311);
			break;
		case 21312:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21312);
			break;
		case 21313:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21313);
			break;
		case 21314:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21314);
			break;
		case 21315:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21315);
			break;
		case 21316:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21316);
			break;
		case 21317:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21317);
			break;
		case 21318:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21318);
			break;
		case 21319:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21319);
			break;
		case 21320:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21320);
			break;
		case 21321:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21321);
			break;
		// Short runs follow: 21501 to 21504, 21601 to 21603 and 21701 to 21703. Codes between
		// them, such as 21505 or 21604, fall to default.
		case 21501:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21501);
			break;
		case 21502:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21502);
			break;
		case 21503:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21503);
			break;
		case 21504:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21504);
			break;
		case 21601:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21601);
			break;
		case 21602:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21602);
			break;
		case 21603:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21603);
			break;
		case 21701:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21701);
			break;
		case 21702:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21702);
			break;
		case 21703:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_21703);
			break;
		// Reached for any unlisted code, for example 20004 or 99999, so the caller always gets
		// some message to display.
		default:
			errMsg = mcontext.getApplicationContext().getResources()
					.getString(R.string.err_default);
			break;
		}
		// Always a resource string, because every branch above assigns errMsg before control
		// reaches this line.
		return errMsg;
	}
}
