// Stand-in for the PDA vendor's Triggering (device SDK, not served by any registry): the scanner's trigger modes.
package android.device.scanner.configuration;

public enum Triggering {
    HOST, CONTINUOUS, PULSE
}
