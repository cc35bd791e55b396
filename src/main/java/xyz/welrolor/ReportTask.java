package xyz.welrolor;

final class ReportTask implements Task {
    final ConfigResult configResult;
    final String configName;

    ReportTask(ConfigResult result, String str) {
        this.configResult = result;
        this.configName = str;
    }

    @Override
    public void execute() {
        // The value is read when the task runs, not when it is built, so the payload carries the
        // value current at execution.
        String valueWithPrefix = this.configResult.getValue();
        UnityMessenger.sendMessage(ConfigKeys.KEY_1, ConfigKeys.KEY_2, RemoteConfigBridge.buildPayload(this.configName, valueWithPrefix));
    }
}
