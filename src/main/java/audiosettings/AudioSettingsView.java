package audiosettings;

/**
 * The screen its presenter works for.
 */
public interface AudioSettingsView {
}
