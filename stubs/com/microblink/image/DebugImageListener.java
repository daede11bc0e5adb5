// Stands in for the scanning SDK's DebugImageListener: receives the engine's intermediate debug images.
package com.microblink.image;

public interface DebugImageListener {
}
