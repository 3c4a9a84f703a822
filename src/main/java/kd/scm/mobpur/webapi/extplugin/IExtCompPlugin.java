/*
 * Declares the init contract every extension component plugin shares, turning page parameters into
 * a result.
 */
package kd.scm.mobpur.webapi.extplugin;

import kd.scm.mobpur.webapi.vo.CustomParamVo;
import kd.scm.mobpur.webapi.vo.CustomResultVo;

/**
 * @Title: IExtCompPlugin
 * @Description: 扩展组件dom接口
 */
public interface IExtCompPlugin {
    CustomResultVo init(CustomParamVo param);
}
