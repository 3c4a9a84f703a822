/*
 * Resolves the plugin class name configured for an extension component by matching its number in
 * the ext_comp_register records. Returns null when the id is empty or when no record matches.
 */
package kd.scm.mobpur.webapi.common.herlper;

import java.util.Arrays;
import java.util.Optional;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.BusinessDataServiceHelper;

import org.apache.commons.lang3.StringUtils;

public class ApiHelper {
    private static final String EXT_COMP_REGISTER_INFO = "ext_comp_register";

    public static String getExtPluginPath(String compId) {
        if (StringUtils.isEmpty(compId)) {
            return null;
        }
        // The empty filter array loads every registration row, and matching happens in memory, so
        // each call reads the whole table.
        DynamicObject[] extCompConfig = BusinessDataServiceHelper.load(EXT_COMP_REGISTER_INFO, "comp_number, ext_plugin",
                new QFilter[]{});
        // If several rows share the same comp_number, the first row returned by the load wins.
        Optional<DynamicObject> findConfig = Arrays.stream(extCompConfig).filter(config -> compId.equals(config.getString("comp_number"))).findFirst();
        return findConfig.map(dynamicObject -> dynamicObject.getString("ext_plugin")).orElse(null);
    }
}
