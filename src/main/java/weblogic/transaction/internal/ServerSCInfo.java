package weblogic.transaction.internal;

/**
 * A server taking part in a transaction, by the descriptor of its coordinator.
 */
final class ServerSCInfo {

    private final CoordinatorDescriptor coordinator;

    ServerSCInfo(CoordinatorDescriptor coordinator) {
        this.coordinator = coordinator;
    }

    CoordinatorDescriptor getCoordinatorDescriptor() {
        return coordinator;
    }
}
