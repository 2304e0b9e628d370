/*
 * What every bill list does alike: acting user, option, refresh, open-from flag, flow chart link.
 */
package kd.wtc.wtbs.business.bill;

import kd.bos.bill.BillShowParameter;
import kd.bos.context.CurrentUser;
import kd.bos.dataentity.OperateOption;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.form.FormShowParameter;
import kd.bos.form.IFormView;
import kd.bos.form.ShowType;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.list.IListView;

public class BillUnifyService {

    public static final String OPTION_USER_ID = "userId";
    public static final String FLOW_CHART_FORM = "wf_flowchart";

    /**
     * Returns the signed-in user from CurrentUser, whichever view is passed.
     */
    public static Long getUserId(IFormView view) {
        return CurrentUser.getUserId();
    }

    /**
     * Stores the id as text under userId, so 7 becomes "7". With no user set, it stores the text
     * "null".
     */
    public static void setOptionUserId(IFormView view, OperateOption option) {
        option.setVariableValue(OPTION_USER_ID, String.valueOf(getUserId(view)));
    }

    /**
     * The view must be a list view, or the cast fails with ClassCastException.
     */
    public static void refreshListData(IFormView view, OperationResult result) {
        ((IListView) view).refresh();
    }

    /**
     * Writes the number as text under billopenfrom on the given parameter, so 1 gives "1".
     */
    public static void getBillListOpenFromId(IListView listView, BillShowParameter parameter, int openFromId) {
        parameter.setCustomParam("billopenfrom", String.valueOf(openFromId));
    }

    /**
     * Acts only on the billstatus field. It cancels the click's default handling and opens the
     * flow chart modally for the list's focused row, so focus 5 gives pkId 5. The view must be a
     * list view.
     */
    public static void handleHyperLinkViewFlowChar(IFormView view, HyperLinkClickArgs args) {
        if (!"billstatus".equals(args.getFieldName())) {
            return;
        }
        args.setCancel(true);
        FormShowParameter parameter = new FormShowParameter();
        parameter.setFormId(FLOW_CHART_FORM);
        parameter.setCustomParam("pkId", ((IListView) view).getFocusRowPkId());
        parameter.getOpenStyle().setShowType(ShowType.Modal);
        view.showForm(parameter);
    }
}
