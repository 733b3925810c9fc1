// Stand-in for Fabric API's client shutdown event, fired by the console host.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public class ClientLifecycleEvents {
    public static final Event<Stopping> CLIENT_STOPPING = new Event<>();

    public interface Stopping {
        void onClientStopping(class_310 client);
    }
}
