package kd.scm.mobpur.webapi.extplugin;

/**
 * @Title: IExtMulFieldPlugin
 * @Description: 调用扩展多文本类
 */
public interface IExtMulFieldPlugin extends IExtCompPlugin {
}
