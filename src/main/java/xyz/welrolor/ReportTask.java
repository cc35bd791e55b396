/*
 * A Task that, when executed, sends the payload RemoteConfigBridge.buildPayload builds from the
 * name and the ConfigResult's value, addressed with MESSAGE_TARGET and MESSAGE_METHOD.
 */
package xyz.welrolor;

final class ReportTask implements Task {
    final ConfigResult configResult;
    final String configName;

    ReportTask(ConfigResult result, String name) {
        this.configResult = result;
        this.configName = name;
    }

    @Override
    public void execute() {
        UnityMessenger.sendMessage(ConfigKeys.MESSAGE_TARGET, ConfigKeys.MESSAGE_METHOD, RemoteConfigBridge.buildPayload(this.configName, this.configResult.getValue()));
    }
}
