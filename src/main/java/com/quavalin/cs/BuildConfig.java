package com.quavalin.cs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean DEV = false;
  public static final boolean UPDATE = true;
  public static final String APPLICATION_ID = "com.cbdpx.fx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yh_93_official";
  public static final int VERSION_CODE = 323;
  public static final String VERSION_NAME = "1.0.323";
  public static final boolean MULTI_LANG = false;
  public static final String[] langCodes = {};
  public static final String[] assetsDir = {};
  // 应用程序安装后在存储中创建的文件夹名称
  public static final String TRACK_URL = "";
  // 用户追踪地址
  public static final String TRACK_PFID = "";
  // pfid
  public static final String APP_BUNDLE_ID = "";
  // APP_ID
  public static final String[] PROGRESS_TIPS = { "资源下载中" };
  // 资源下载中（多语言）
  public static final String[] QUIT_TIPS = { "确认退出游戏?" };
  // 确认退出游戏（多语言）
  public static final String[] UPDATE_FAILED = { "$url\n文件更新失败：$cause\n请在良好网络环境下重启应用！" };
  // 文件更新失败（多语言）
  public static final String[] LOAD_ERRO_TIP1 = { "加载初始配置失败！" };
  // 加载初始配置失败（多语言）
  public static final String[] LOAD_ERRO_TIP2 = { "本地版本文件丢失！" };
  // 本地版本文件丢失（多语言）
  public static final String[] LOAD_ERRO_TIP3 = { "读取本地版本文件失败！" };
  // 读取本地版本文件失败（多语言）
  public static final String[] LOAD_ERRO_TIP4 = { "请求最新版本信息文件失败：" };
  // 请求最新版本信息文件失败（多语言）
  public static final String[] LOAD_ERRO_TIP5 = { "更新本地版本信息文件失败！" };
  // 更新本地版本信息文件失败（多语言）
  public static final String[] CONFIRM = { "确定" };
  // 确定（多语言）
  public static final String[] CANCEL = { "取消" };
  // 取消（多语言）
  public static final String[] WAIT_TIPS = {};
  // 正在修补文件，请稍后（多语言）
  public static final String[] REPAIR_TIPS = { "该操作会清除本地的补丁并重新下载补丁，请在良好的网络环境下进行。" };
  // 修复游戏提示（多语言）
  public static final String GET_IP_URL = "";
  // 获取国家省市信息的服务器
  public static final String INIT_URL = "https://init.example/shdzhs/api/getjsconf?codeVersion=29";
  // 初始配置服务器
  public static final String[] INIT_URL_LIST = {};
  // 备用初始配置服务器
  public static final String LAST_LOGIN_URL_LIST = "";
  // 获取最后一次登录角色服务器列表
  public static final boolean SHOW_REPAIR_BTN = false;
  // 修复按钮显示
  public static final boolean ADAPDION = true;
  // 展开刘海屏、水滴屏
  public static final int regionNo = 0;
  // 区服id
  public static final boolean USE_PRESS_BACK = false;
  // 支持按返回键关闭游戏，默认返回键返回上一界面
  public static final String CHANNEL_ID = "";
  public static final String CODE_VERSION = "29";
}
