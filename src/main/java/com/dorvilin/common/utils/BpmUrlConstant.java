/*
 * Holds the keys naming each bpm json operation and turns a key into a full url. Each constant's
 * value is a key into BpmUrlConfig, not a path: getUrl looks the key up there, prefixes the server
 * domain read from BpmConfig and appends any non-blank extra segments. The string constants are
 * compile-time constants, so using them does not initialize the class; the first getUrl call does,
 * and initialization throws if the domain is blank.
 */
package com.dorvilin.common.utils;

/**
 * bpm json接口地址
 * 
 */
public class BpmUrlConstant {

    /**
     * Static initializers run in textual order, so this is read before the check in the static
     * block below.
     */
    private static final String BPM_SERVER_DOMAIN = BpmConfig
            .getValue("BPM_SERVER_DOMAIN");

    /** 工作流 -------------------addBpmDefinationManager */
    public final static String addBpmDefinationManager = "bpm_addBpmDefinationManager";
    /** 工作流 -------------------getBpmDefinationManagerById */
    public final static String getBpmDefinationManagerById = "bpm_getBpmDefinationManagerById";
    /** 工作流 -------------------getBpmDefinationManagerByCode */
    public final static String getBpmDefinationManagerByCode = "bpm_getBpmDefinationManagerByCode";
    /** 工作流 -------------------deleteBpmDefinationManagerById */
    public final static String deleteBpmDefinationManagerById = "bpm_deleteBpmDefinationManagerById";
    /** 工作流 -------------------updateBpmDefinationManagerById */
    public final static String updateBpmDefinationManagerById = "bpm_updateBpmDefinationManagerById";
    /** 工作流 -------------------getAllBpmDefinationManagerList */
    public final static String getAllBpmDefinationManagerList = "bpm_getAllBpmDefinationManagerList";

    /** 工作流 -------------------addBpmEventManager */
    public final static String addBpmEventManager = "bpm_addBpmEventManager";
    /** 工作流 -------------------getBpmEventManagerById */
    public final static String getBpmEventManagerById = "bpm_getBpmEventManagerById";
    /** 工作流 -------------------deleteBpmEventManagerById */
    public final static String deleteBpmEventManagerById = "bpm_deleteBpmEventManagerById";
    /** 工作流 -------------------updateBpmEventManagerById */
    public final static String updateBpmEventManagerById = "bpm_updateBpmEventManagerById";
    /** 工作流 -------------------getAllBpmEventManagerList */
    public final static String getAllBpmEventManagerList = "bpm_getAllBpmEventManagerList";

    /** 工作流 -------------------开启事件监管 */
    public final static String startBpmMonitor = "bpm_startBpmMonitor";
    /** 工作流 -------------------关闭事件监管 */
    public final static String shutDownBpmMonitor = "bpm_shutDownBpmMonitor";

    /** 工作流 ------------------启动业务流程【实例化】 */
    public final static String startBusinessProcess = "bpm_startBusinessProcess";
    /** 工作流 ------------------启动业务流程【实例化】（带dataMap参数） */
    public final static String startBusinessProcessWithDataMap = "bpm_startBusinessProcessWithDataMap";
    /** 工作流 ------------------启动业务流程仿真 */
    public final static String startBusinessProcessSimulate = "bpm_startBusinessProcessSimulate";
    /** 工作流 ------------------启动业务流程仿真（带dataMap参数） */
    public final static String startBusinessProcessSimulateWithDataMap = "bpm_startBusinessProcessSimulateWithDataMap";
    /** 工作流 ------------------触发流程节点 */
    public final static String triggerProcessNode = "bpm_triggerProcessNode";
    /** 工作流 ------------------接续流程节点 */
    public final static String continuteProcessNode = "bpm_continuteProcessNode";

    /** 工作流 ------------------------存取流程数据 */
    public final static String putProcessData = "bpm_putProcessData";
    /** 工作流 ------------------------存取流程数据（DataMap） */
    public final static String putProcessDataMap = "bpm_putProcessDataMap";
    /** 工作流 ------------------------获取流程数据-关键字 */
    public final static String findProcessData = "bpm_findProcessData";
    /** 工作流 ------------------------获取流程数据（dataMap） */
    public final static String findProcessDataMap = "bpm_findProcessDataMap";
    /** 工作流 ------------------------删除 流程数据 */
    public final static String removeProcessData = "bpm_removeProcessData";
    /** 工作流 ------------------------删除 流程数据列表 */
    public final static String removeProcessDataList = "bpm_removeProcessDataList";

    /** 工作流 ------------------------获取业务流程状态信息 */
    public final static String getBusinessProcessStatusInfo = "bpm_getBusinessProcessStatusInfo";

    /** 获取岗位信息 */
    public final static String getAllBpmRole = "bpm_getAllBpmRole";

    /** 重新加载操作员与岗位的关系 */
    public final static String reLoadBpmOperatorRoleRelation = "bpm_reLoadBpmOperatorRoleRelation";

    /** ----------------------------仿真测试操作 ------------------------------- */

    /** 模拟 ----------------------------- 使用仿真测试webapi方式触发流程监听事件 */
    public final static String webApiEvent = "bpmSimulate_webApiEvent";
    /** 模拟 ----------------------------- 获取仿真测试监听对象 */
    public final static String getBpmSimulateMonitorVo = "bpmSimulate_getBpmSimulateMonitorVo";
    /** 模拟 ----------------------------- 放行仿真测试监听对象中的挂起的拦截列表 */
    public final static String continuteBpmSimulateMonitorEvent = "bpmSimulate_continuteBpmSimulateMonitorEvent";

    static {
        // A missing or whitespace-only domain throws here, which surfaces as
        // ExceptionInInitializerError on first use and NoClassDefFoundError on any later use of
        // the class.
        if (BPM_SERVER_DOMAIN == null
                || BPM_SERVER_DOMAIN.trim().length() == 0) {
            throw new RuntimeException(
                    "请先在classpath:bpmConfig.properties中设置BPM_SERVER_DOMAIN ， 例如 BPM_SERVER_DOMAIN = http://192.168.1.234:8080/BPM/api");
        }
    }

    public final static String getUrl(String bpmUrlConstantParam,
            String... paramsUrls) {
        // The url is the domain plus the configured path with no separator added between them, so
        // one of the two must carry the slash; a key absent from BpmUrlConfig appends the text
        // "null".
        StringBuffer url = new StringBuffer();
        url.append(BPM_SERVER_DOMAIN)
                .append(BpmUrlConfig.getValue(bpmUrlConstantParam));
        if (paramsUrls != null && paramsUrls.length > 0) {
            for (String paramsUrl : paramsUrls) {
                if (paramsUrl != null && paramsUrl.trim().length() > 0) {
                    url.append("/").append(paramsUrl);
                }
            }
        }
        return url.toString();
    }
}
