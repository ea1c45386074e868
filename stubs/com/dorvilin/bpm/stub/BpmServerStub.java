package com.dorvilin.bpm.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.dorvilin.bpm.defination.BpmDefProcess;
import com.dorvilin.bpm.defination.BpmDefination;
import com.dorvilin.bpm.service.BpmRoleServiceIf;
import com.dorvilin.bpm.vo.BpmBusinessProcessInfoVo;
import com.dorvilin.bpm.vo.BpmEventObjectVo;
import com.dorvilin.bpm.vo.BpmProcessNodeInfoVo;
import com.dorvilin.bpm.vo.BpmSimulateMonitorEventVo;
import com.dorvilin.bpm.vo.BpmSimulateMonitorVo;
import com.dorvilin.common.json.JsonMeta;
import com.dorvilin.common.json.JsonResponse;
import com.dorvilin.common.utils.BpmConfig;
import com.dorvilin.common.utils.BpmRsaEncryptUtil;
import com.dorvilin.common.utils.BpmUrlConstant;
import com.dorvilin.common.vo.BpmDefinationManagerVoWithBLOBs;
import com.dorvilin.common.vo.BpmEventManagerVo;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.bind.JAXB;

/**
 * STAND-IN for the BPM server, not the workflow engine: a plain HTTP server for tests and the
 * example, listening at BPM_SERVER_DOMAIN and serving the paths of BpmUrlConfig.properties. It
 * checks each call's dorvilin-bpm header with BpmRsaEncryptUtil, signs its answer, and answers
 * from what earlier calls sent, kept in memory. It runs no process logic: nodes move only when
 * triggered or continued.
 */
public class BpmServerStub implements HttpHandler {

	private static final String UNKNOWN = "unknown oid or code";

	private final Gson gson = new Gson();
	private final HttpServer server;
	private final String contextPath;
	private final BpmRoleServiceIf roleService;
	private final Map<String, String> operationByPath = new HashMap<String, String>();
	private final Map<String, BpmDefinationManagerVoWithBLOBs> definationMap = new LinkedHashMap<String, BpmDefinationManagerVoWithBLOBs>();
	private final Map<String, BpmEventManagerVo> eventMap = new LinkedHashMap<String, BpmEventManagerVo>();
	private final Map<String, BpmBusinessProcessInfoVo> processMap = new HashMap<String, BpmBusinessProcessInfoVo>();
	private final Map<String, BpmSimulateMonitorVo> monitorMap = new HashMap<String, BpmSimulateMonitorVo>();
	private boolean monitorRunning;

	private BpmServerStub(BpmRoleServiceIf roleService) throws Exception {
		this.roleService = roleService;
		Properties urls = new Properties();
		InputStream in = BpmServerStub.class.getResourceAsStream("/BpmUrlConfig.properties");
		try {
			urls.load(in);
		} finally {
			in.close();
		}
		for (String operation : urls.stringPropertyNames()) {
			operationByPath.put(urls.getProperty(operation).trim(), operation);
		}
		URI domain = new URI(BpmConfig.getValue("BPM_SERVER_DOMAIN").trim());
		contextPath = domain.getPath();
		server = HttpServer.create(new InetSocketAddress(domain.getHost(), domain.getPort()), 0);
		server.createContext(contextPath, this);
	}

	/**
	 * 启动替身服务器,角色数据来自业务应用的 BpmRoleServiceIf
	 */
	public static BpmServerStub start(BpmRoleServiceIf roleService) throws Exception {
		BpmServerStub stub = new BpmServerStub(roleService);
		stub.server.start();
		return stub;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public synchronized void handle(HttpExchange exchange) {
		try {
			JsonResponse response;
			BpmRsaEncryptUtil check = BpmRsaEncryptUtil
					.checkRequestAndEncrypt(exchange.getRequestHeaders().getFirst(BpmRsaEncryptUtil.HEADER_NAME));
			if (!check.isValidateSuccess()) {
				response = fail(BpmRsaEncryptUtil.HEADER_NAME + " header rsa validate fail");
			} else {
				exchange.getResponseHeaders().set(BpmRsaEncryptUtil.HEADER_NAME, check.getEncryptStr());
				String path = exchange.getRequestURI().getPath().substring(contextPath.length());
				response = fail("no operation at " + path);
				for (Map.Entry<String, String> entry : operationByPath.entrySet()) {
					if (path.equals(entry.getKey()) || path.startsWith(entry.getKey() + "/")) {
						String[] params = path.substring(entry.getKey().length()).replaceFirst("^/", "").split("/");
						try {
							response = answer(entry.getValue(), params,
									new InputStreamReader(exchange.getRequestBody(), "UTF-8"));
						} catch (Exception e) {
							response = fail(e.toString());
						}
						break;
					}
				}
			}
			byte[] json = gson.toJson(response).getBytes("UTF-8");
			exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			exchange.sendResponseHeaders(200, json.length);
			OutputStream out = exchange.getResponseBody();
			out.write(json);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private JsonResponse answer(String operation, String[] p, Reader body) throws Exception {
		switch (operation) {
		case BpmUrlConstant.addBpmDefinationManager:
		case BpmUrlConstant.updateBpmDefinationManagerById: {
			BpmDefinationManagerVoWithBLOBs vo = gson.fromJson(body, BpmDefinationManagerVoWithBLOBs.class);
			if (vo.getBusinessCode() == null || vo.getBusinessCode().trim().isEmpty()) {
				JsonResponse response = fail("validate fail");
				response.getValidateErrorList().add("businessCode: must not be empty");
				return response;
			}
			if (operation.equals(BpmUrlConstant.updateBpmDefinationManagerById)
					&& !definationMap.containsKey(vo.getOid())) {
				return fail(UNKNOWN);
			}
			if (vo.getOid() == null || vo.getOid().isEmpty()) {
				vo.setOid(UUID.randomUUID().toString());
			}
			definationMap.put(vo.getOid(), vo);
			return ok(vo.getOid());
		}
		case BpmUrlConstant.getBpmDefinationManagerById:
			return known(definationMap.get(p[0]));
		case BpmUrlConstant.getBpmDefinationManagerByCode:
			return known(findByCode(p[0]));
		case BpmUrlConstant.deleteBpmDefinationManagerById:
			return known(definationMap.remove(p[0]));
		case BpmUrlConstant.getAllBpmDefinationManagerList:
			return ok(new ArrayList<BpmDefinationManagerVoWithBLOBs>(definationMap.values()));

		case BpmUrlConstant.addBpmEventManager:
		case BpmUrlConstant.updateBpmEventManagerById: {
			BpmEventManagerVo vo = gson.fromJson(body, BpmEventManagerVo.class);
			if (operation.equals(BpmUrlConstant.updateBpmEventManagerById) && !eventMap.containsKey(vo.getOid())) {
				return fail(UNKNOWN);
			}
			if (vo.getOid() == null || vo.getOid().isEmpty()) {
				vo.setOid(UUID.randomUUID().toString());
			}
			eventMap.put(vo.getOid(), vo);
			return ok(vo.getOid());
		}
		case BpmUrlConstant.getBpmEventManagerById:
			return known(eventMap.get(p[0]));
		case BpmUrlConstant.deleteBpmEventManagerById:
			return known(eventMap.remove(p[0]));
		case BpmUrlConstant.getAllBpmEventManagerList:
			return ok(new ArrayList<BpmEventManagerVo>(eventMap.values()));

		case BpmUrlConstant.startBpmMonitor:
		case BpmUrlConstant.shutDownBpmMonitor:
			monitorRunning = operation.equals(BpmUrlConstant.startBpmMonitor);
			return ok(monitorRunning);

		case BpmUrlConstant.startBusinessProcess:
		case BpmUrlConstant.startBusinessProcessSimulate:
			return startProcess(p[0], Collections.<String, String> emptyMap(),
					operation.equals(BpmUrlConstant.startBusinessProcessSimulate));
		case BpmUrlConstant.startBusinessProcessWithDataMap:
		case BpmUrlConstant.startBusinessProcessSimulateWithDataMap:
			return startProcess(p[0], readMap(body),
					operation.equals(BpmUrlConstant.startBusinessProcessSimulateWithDataMap));
		case BpmUrlConstant.triggerProcessNode: {
			BpmProcessNodeInfoVo node = findNode(p[0], p[1]);
			if (node == null) {
				return fail(UNKNOWN);
			}
			node.setTriggerFromOut(true);
			return ok(null);
		}
		case BpmUrlConstant.continuteProcessNode: {
			BpmProcessNodeInfoVo node = findNode(p[0], p[1]);
			if (node == null) {
				return fail(UNKNOWN);
			}
			if (node.getStatus() != Integer.parseInt(p[2])) {
				return fail("node status is " + node.getStatus() + ", not " + p[2]);
			}
			node.setStatus(Integer.parseInt(p[3]));
			return ok(null);
		}
		case BpmUrlConstant.getBusinessProcessStatusInfo:
			return known(processMap.get(p[0]));

		case BpmUrlConstant.putProcessData:
		case BpmUrlConstant.putProcessDataMap:
		case BpmUrlConstant.findProcessData:
		case BpmUrlConstant.findProcessDataMap:
		case BpmUrlConstant.removeProcessData:
		case BpmUrlConstant.removeProcessDataList:
			return processData(operation, p, body);

		case BpmUrlConstant.getAllBpmRole:
			return ok(roleService.loadBpmRole());
		case BpmUrlConstant.reLoadBpmOperatorRoleRelation:
			return ok(roleService.loadBpmOperatorRoleRelation());

		case BpmUrlConstant.webApiEvent: {
			BpmEventObjectVo event = gson.fromJson(body, BpmEventObjectVo.class);
			BpmSimulateMonitorVo monitor = monitorMap.get(event.getBusinessProcessOid());
			if (monitor == null) {
				return fail(UNKNOWN);
			}
			// 事件对象与监控事件对象的同名字段一一对应
			BpmSimulateMonitorEventVo monitorEvent = gson.fromJson(gson.toJson(event), BpmSimulateMonitorEventVo.class);
			monitorEvent.setMonitorEventOid(UUID.randomUUID().toString());
			monitorEvent.setMonitorEventWaiting(true);
			monitor.getBpmSimulateMonitorEventVoMap().put(monitorEvent.getMonitorEventOid(), monitorEvent);
			return ok(monitorEvent.getMonitorEventOid());
		}
		case BpmUrlConstant.getBpmSimulateMonitorVo:
			return known(monitorMap.get(p[0]));
		case BpmUrlConstant.continuteBpmSimulateMonitorEvent: {
			BpmSimulateMonitorVo monitor = monitorMap.get(p[0]);
			BpmSimulateMonitorEventVo monitorEvent = monitor == null ? null
					: monitor.getBpmSimulateMonitorEventVoMap().get(p[1]);
			if (monitorEvent == null) {
				return fail(UNKNOWN);
			}
			monitorEvent.setMonitorEventWaiting(false);
			return ok(null);
		}
		default:
			return fail("no operation " + operation);
		}
	}

	private JsonResponse processData(String operation, String[] p, Reader body) {
		BpmBusinessProcessInfoVo process = processMap.get(p[0]);
		if (process == null) {
			return fail(UNKNOWN);
		}
		Map<String, String> data = process.getProcessData();
		switch (operation) {
		case BpmUrlConstant.putProcessData:
			data.put(p[1], p[2]);
			return ok(null);
		case BpmUrlConstant.putProcessDataMap:
			data.putAll(readMap(body));
			return ok(null);
		case BpmUrlConstant.findProcessData:
			return ok(data.get(p[1]));
		case BpmUrlConstant.removeProcessData:
			data.remove(p[1]);
			return ok(null);
		}
		List<String> keys = Arrays.asList(gson.fromJson(body, String[].class));
		if (operation.equals(BpmUrlConstant.removeProcessDataList)) {
			data.keySet().removeAll(keys);
			return ok(null);
		}
		Map<String, String> found = new LinkedHashMap<String, String>(data);
		found.keySet().retainAll(keys);
		return ok(found);
	}

	private JsonResponse startProcess(String businessCode, Map<String, String> dataMap, boolean simulate) {
		BpmDefinationManagerVoWithBLOBs record = findByCode(businessCode);
		if (record == null) {
			return fail(UNKNOWN);
		}
		BpmBusinessProcessInfoVo process = new BpmBusinessProcessInfoVo();
		process.setOid(UUID.randomUUID().toString());
		process.setBpmDefination(JAXB.unmarshal(new StringReader(record.getDefinationXml()), BpmDefination.class));
		process.setSimulate(simulate);
		process.getProcessData().putAll(dataMap);
		for (BpmDefProcess defProcess : process.getBpmDefination().getBpmDefProcessList()) {
			BpmProcessNodeInfoVo node = new BpmProcessNodeInfoVo();
			node.setOid(defProcess.getOid());
			node.setBpmDefProcess(defProcess);
			process.getBpmProcessNodeList().add(node);
		}
		processMap.put(process.getOid(), process);
		if (simulate) {
			BpmSimulateMonitorVo monitor = new BpmSimulateMonitorVo();
			monitor.setBusinessProcessOid(process.getOid());
			monitor.setBpmDefination(process.getBpmDefination());
			monitorMap.put(process.getOid(), monitor);
		}
		return ok(process.getOid());
	}

	private BpmDefinationManagerVoWithBLOBs findByCode(String businessCode) {
		for (BpmDefinationManagerVoWithBLOBs vo : definationMap.values()) {
			if (businessCode.equals(vo.getBusinessCode())) {
				return vo;
			}
		}
		return null;
	}

	private BpmProcessNodeInfoVo findNode(String businessProcessOid, String processNodeOid) {
		BpmBusinessProcessInfoVo process = processMap.get(businessProcessOid);
		if (process != null) {
			for (BpmProcessNodeInfoVo node : process.getBpmProcessNodeList()) {
				if (node.getOid().equals(processNodeOid)) {
					return node;
				}
			}
		}
		return null;
	}

	private Map<String, String> readMap(Reader body) {
		return gson.fromJson(body, new TypeToken<Map<String, String>>() {
		}.getType());
	}

	private static JsonResponse ok(Object data) {
		JsonResponse response = response(true, "success");
		response.setData(data);
		return response;
	}

	private static JsonResponse known(Object data) {
		return data == null ? fail(UNKNOWN) : ok(data);
	}

	private static JsonResponse fail(String message) {
		return response(false, message);
	}

	private static JsonResponse response(boolean success, String message) {
		JsonMeta meta = new JsonMeta();
		meta.setSuccess(success);
		meta.setMessage(message);
		JsonResponse response = new JsonResponse();
		response.setMeta(meta);
		return response;
	}
}
