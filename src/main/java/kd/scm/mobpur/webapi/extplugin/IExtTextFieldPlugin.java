package kd.scm.mobpur.webapi.extplugin;

/**
 * 调用自定义文本图标类型
 *
 * @Title: IExtTextFieldPlugin
 */
public interface IExtTextFieldPlugin extends IExtCompPlugin {
}
