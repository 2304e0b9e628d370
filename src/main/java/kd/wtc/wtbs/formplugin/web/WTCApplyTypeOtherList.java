/*
 * Drives a bill list that hides rows outside the current user's permitted attendance-file levels.
 * It marks each operation as issued from the list and refreshes rows after every operation. New
 * bills open in a main new tab with application type "1", the acting user as person and the
 * "billopenfrom" flag set in preOpenForm. Existing bills are opened through BillUnifyService with
 * the user cached. When the opener passes "attFileOpenBillListBoIdList", those ids drive both a
 * preset "Name" common filter and the restriction on its F7 lookup.
 */
package kd.wtc.wtbs.formplugin.web;

import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kd.bos.bill.BillOperationStatus;
import kd.bos.bill.BillShowParameter;
import kd.bos.dataentity.OperateOption;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.entity.LocaleString;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.operate.result.OperationResult;
import kd.bos.filter.CommonFilterColumn;
import kd.bos.form.ShowType;
import kd.bos.form.events.AfterDoOperationEventArgs;
import kd.bos.form.events.BeforeDoOperationEventArgs;
import kd.bos.form.events.FilterContainerInitArgs;
import kd.bos.form.events.HyperLinkClickArgs;
import kd.bos.form.events.PreOpenFormEventArgs;
import kd.bos.form.events.SetFilterEvent;
import kd.bos.form.field.ComboItem;
import kd.bos.form.field.events.BeforeFilterF7SelectEvent;
import kd.bos.form.operate.FormOperate;
import kd.bos.list.IListView;
import kd.bos.list.events.BeforeShowBillFormEvent;
import kd.bos.orm.query.QCP;
import kd.bos.orm.query.QFilter;
import kd.hr.hbp.formplugin.web.HRDataBaseList;
import kd.wtc.wtbs.business.bill.BillCommonService;
import kd.wtc.wtbs.business.bill.BillUnifyService;
import kd.wtc.wtbs.business.web.file.AttFileQueryServiceImpl;
import kd.wtc.wtbs.business.web.file.IAttFileQueryService;
import kd.wtc.wtbs.common.util.WTCCollections;
import kd.wtc.wtbs.common.util.WTCStringUtils;

/**
 * <p/>
 * 申请单据类型码表单列表
 *
 */
public class WTCApplyTypeOtherList extends HRDataBaseList {

    private static final String QUERYPROP = WTCStringUtils.joinOnComma(new String[]{"applytyperadio", "ischange"});

    @Override
    public void preOpenForm(PreOpenFormEventArgs args) {
        super.preOpenForm(args);
        // beforeShowBill copies this value onto each new bill, so the bill knows it was opened
        // from this list.
        args.getFormShowParameter().setCustomParam("billopenfrom","1");
    }

    /**
     * 按当前用户排除考勤档案层级
     */
    @Override
    public void setFilter(final SetFilterEvent evt) {
        // The exclusion filter is rebuilt from the current user on every list query and applies to
        // the list's "attfile" field.
        final Long userId = BillUnifyService.getUserId(getView());
        QFilter excludeDepartFileFilter = BillCommonService.getInstance().getExcludeAttFileLevelFilter(getView(),
                userId, "attfile");
        evt.addCustomQFilter(excludeDepartFileFilter);
    }

    @Override
    public void beforeDoOperation(BeforeDoOperationEventArgs args) {
        super.beforeDoOperation(args);
        FormOperate operate = (FormOperate) args.getSource();
        OperateOption option = operate.getOption();
        // With no option, neither the list flag nor the user id is passed, but the operation still
        // runs.
        if (null != option) {
            // This variable lets code reading the option tell a list-issued operation from one
            // issued in the bill form.
            option.setVariableValue("BILL_LIST_OP", "BILL_LIST_OP_TRUE");
            BillUnifyService.setOptionUserId(getView(), option);
        }
    }

    @Override
    public void afterDoOperation(final AfterDoOperationEventArgs afterDoOperationEventArgs) {
        super.afterDoOperation(afterDoOperationEventArgs);
        final OperationResult operationResult = afterDoOperationEventArgs.getOperationResult();
        // The refresh runs after every operation, whatever its result.
        BillUnifyService.refreshListData(getView(), operationResult);
    }

    @Override
    public void beforeShowBill(BeforeShowBillFormEvent e) {
        BillShowParameter parameter = e.getParameter();
        BillOperationStatus billStatus = parameter.getBillStatus();
        if (BillOperationStatus.ADDNEW.equals(billStatus)) {
            Long attperson = BillUnifyService.getUserId(getView());
            parameter.setCustomParam("billopenfrom", getView().getFormShowParameter().getCustomParam("billopenfrom"));
            // New bills get application type "1" and the acting user, with no attendance file and
            // no id list.
            showAddNewForm(parameter, "1", null, attperson,null);
        } else {
            Object pkId = parameter.getPkId();
            // 编辑，查看,复制
            if (pkId != null) {
                IListView view = (IListView) this.getView();
                BillUnifyService.getBillListOpenFromId(view, parameter,1);
            }
            // 缓存下当前操作人
            parameter.setCustomParam("personid_cache", BillUnifyService.getUserId(getView()));
        }
    }

    /**
     * 为新增单据设置申请类型、考勤档案、人员等参数，并在新页签打开
     */
    private void showAddNewForm(BillShowParameter showParameter, String param, Long attfile, Long personId,
        List<Long> idList) {
        showParameter.setCustomParam("applytyperadio", param);
        showParameter.setCustomParam("attfilebasef7", attfile);
        showParameter.setCustomParam("personid", personId);
        showParameter.setCustomParam("idList", idList);
        // Both new and existing bills are shaped here only through the parameter; the framework
        // then opens the form.
        showParameter.getOpenStyle().setShowType(ShowType.MainNewTabPage);
    }
    
    /**
     * 增加常用项 ---默认添加人员
     */
    @Override
    public void filterContainerInit(FilterContainerInitArgs args) {
        super.filterContainerInit(args);
        List<Object> attFileBoIds = getAttFileOpenBillListBoIdList();
        // Without passed ids the method returns before the removal below, so the org and date
        // columns also stay.
        if (WTCCollections.isEmpty(attFileBoIds)) {
            return;
        }
        IAttFileQueryService queryService = AttFileQueryServiceImpl.getInstance();
        List<DynamicObject> attFiles = queryService.queryAttFileByIds("id,name", attFileBoIds);
        List<ComboItem> comboItemList = new ArrayList<>(attFiles.size());
        for (DynamicObject attFile : attFiles) {
            // Each combo item shows the file name and uses its id as the value.
            comboItemList.add(new ComboItem(new LocaleString(attFile.getString("name")), attFile.getString("id")));
        }
        CommonFilterColumn attFileFilter = new CommonFilterColumn("attfile.id");
        attFileFilter.setComboItems(comboItemList);
        LocaleString caption = ResManager.getLocaleString("姓名", "WTCApplyTypeOtherList_0",
                "wtc-wtbs-formplugin");
        attFileFilter.setCaption(caption);
        // Every passed id is preselected as a string; for example, ids 101 and 102 become "101"
        // and "102".
        List<String> defaultValues = attFileBoIds.stream().map(String::valueOf).collect(Collectors.toList());
        attFileFilter.setDefaultValues(defaultValues.toArray());
        args.addFilterColumn(attFileFilter);

        List<String> orgFieldNames = Lists.newArrayList("org.id", "org.name", "org.number");
        List<String> dateFieldNames = Lists.newArrayList("btdate", "vadate", "wtpm_supsigninfo.signdate", "entryotdate");
        // Drops the org id, name and number columns and the four date columns from the common
        // filters, whether or not they were present.
        args.getCommonFilterColumns().removeIf(item -> orgFieldNames.contains(item.getFieldName()) || dateFieldNames.contains(item.getFieldName()));
    }

    @Override
    public void filterContainerBeforeF7Select(BeforeFilterF7SelectEvent args) {
        super.filterContainerBeforeF7Select(args);
        String fieldName = args.getFieldName();
        // Only the "attfile.id" column is narrowed, and only to boids in the passed list; with no
        // list the lookup is unrestricted.
        if ("attfile.id".equals(fieldName)) {
            List<Object> attFileBoIds = getAttFileOpenBillListBoIdList();
            if (WTCCollections.isNotEmpty(attFileBoIds)) {
                QFilter qFilter = new QFilter("boid", QCP.in, attFileBoIds);
                args.addCustomQFilter(qFilter);
            }
        }
    }

    @Override
    public void billListHyperLinkClick(HyperLinkClickArgs args) {
        super.billListHyperLinkClick(args);
        BillUnifyService.handleHyperLinkViewFlowChar(getView(), args);
    }

    private List<Object> getAttFileOpenBillListBoIdList() {
        // The parameter is cast to JSONArray. Null or empty yields a new empty list, and any other
        // array is copied into a new list.
        JSONArray attFileArray = (JSONArray) getView().getFormShowParameter().getCustomParam("attFileOpenBillListBoIdList");
        if (attFileArray != null && attFileArray.size() > 0) {
            return Lists.newArrayList(attFileArray);
        }
        return new ArrayList<>(0);
    }
}
