/*
 * Calls the five controller endpoints directly, not over HTTP, against registrations written once
 * before all tests. T-SAMPLE maps to SamplePlugin, T-CLICK to a plugin without nextStepHandle,
 * T-MISSING to an absent class, and T-OBJECT to java.lang.Object. The tests cover normal answers,
 * the reply for empty or unregistered ids, null data from a default handler, and the exceptions
 * raised for classes that cannot serve.
 */
package kd.scm.mobpur.webapi.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import kd.bos.openapi.common.result.CustomApiResult;
import kd.scm.mobpur.webapi.common.enums.OperationCommandEnum;
import kd.scm.mobpur.webapi.example.ExampleHost;
import kd.scm.mobpur.webapi.example.SamplePlugin;
import kd.scm.mobpur.webapi.extplugin.IExtButtonPlugin;
import kd.scm.mobpur.webapi.vo.CustomParamVo;
import kd.scm.mobpur.webapi.vo.CustomResultVo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The five endpoints as the host calls them, on components registered in ext_comp_register.
 */
class ExtControllerTest {
    private final ExtButtonController button = new ExtButtonController();

    /**
     * The order initBtn, onClick, onNextStep, initTextField, initMulTextField is paired by index
     * with the expected commands in the first test.
     */
    private final List<Endpoint> endpoints = Arrays.asList(button::initBtn, button::onClick, button::onNextStep,
            new ExtTextFieldController()::initTextField, new ExtMulFieldController()::initMulTextField);

    /**
     * A custom interface is used because the endpoint methods throw checked exceptions, which a
     * java.util.function type cannot declare.
     */
    interface Endpoint {
        CustomApiResult<CustomResultVo> call(CustomParamVo param) throws Exception;
    }

    /**
     * A button plugin that keeps the default nextStepHandle.
     */
    public static class ClickOnlyPlugin implements IExtButtonPlugin {
        /**
         * Both return null and are never reached by the tests; only the inherited default
         * nextStepHandle matters.
         */
        @Override
        public CustomResultVo init(CustomParamVo param) {
            return null;
        }

        @Override
        public CustomResultVo click(CustomParamVo param) {
            return null;
        }
    }

    @BeforeAll
    static void register() throws Exception {
        // T-MISSING names a class that cannot be loaded, and T-OBJECT one that implements no
        // plugin interface.
        ExampleHost.register("T-SAMPLE=" + SamplePlugin.class.getName(), "T-CLICK=" + ClickOnlyPlugin.class.getName(),
                "T-MISSING=kd.scm.mobpur.NoSuchPlugin", "T-OBJECT=java.lang.Object");
    }

    private static CustomParamVo param(String compId) {
        CustomParamVo param = new CustomParamVo();
        param.setCompId(compId);
        return param;
    }

    @Test
    void eachEndpointAnswersWhatTheRegisteredPluginComputes() throws Exception {
        // Index 2 is onNextStep, giving CHANGE_PAGE, and indexes 3 and 4 reuse SamplePlugin's
        // init, giving INITIALIZE.
        OperationCommandEnum[] commands = {OperationCommandEnum.INITIALIZE, OperationCommandEnum.SHOW_NOTIFICATION,
                OperationCommandEnum.CHANGE_PAGE, OperationCommandEnum.INITIALIZE, OperationCommandEnum.INITIALIZE};
        for (int i = 0; i < commands.length; i++) {
            CustomApiResult<CustomResultVo> result = endpoints.get(i).call(param("T-SAMPLE"));
            assertTrue(result.getStatus());
            assertEquals(commands[i], result.getData().getCommand());
            // Messages such as "Clicked T-SAMPLE" end with the id passed in.
            assertTrue(result.getData().getMessage().endsWith(" T-SAMPLE"));
        }
    }

    @Test
    void emptyOrUnregisteredCompIdAnswersNotConfigured() throws Exception {
        for (Endpoint endpoint : endpoints) {
            // An empty id and an id with no row both get the same fixed notification, and status
            // stays true, so "not configured" is a normal answer and not a failure.
            for (String compId : new String[]{"", "T-UNREGISTERED"}) {
                CustomApiResult<CustomResultVo> result = endpoint.call(param(compId));
                assertTrue(result.getStatus());
                assertEquals(OperationCommandEnum.SHOW_NOTIFICATION, result.getData().getCommand());
                assertEquals("该扩展组件未配置业务扩展业务插件。", result.getData().getMessage());
            }
        }
    }

    @Test
    void nextStepWithoutHandlerAnswersSuccessWithNullData() throws Exception {
        // ClickOnlyPlugin keeps the default nextStepHandle, which yields a successful result with
        // null data.
        CustomApiResult<CustomResultVo> result = button.onNextStep(param("T-CLICK"));
        assertTrue(result.getStatus());
        assertNull(result.getData());
    }

    @Test
    void missingOrOtherKindOfClassThrows() {
        for (Endpoint endpoint : endpoints) {
            // A registered but unusable class surfaces as an exception rather than the
            // not-configured answer; behind ExampleHost these become 500 responses.
            assertThrows(ClassNotFoundException.class, () -> endpoint.call(param("T-MISSING")));
            assertThrows(ClassCastException.class, () -> endpoint.call(param("T-OBJECT")));
        }
    }
}
