/*
 * Request body for extension endpoints; compId picks the component's registered plugin.
 */
package kd.scm.mobpur.webapi.vo;

/**
 * @Title: CustomParamVo
 * @Description: 扩展组件请求参数
 */
public class CustomParamVo {
    private String compId;

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }
}
