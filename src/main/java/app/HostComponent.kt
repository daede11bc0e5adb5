package app

/** A host component; InjectDependencyLambda looks its [Dependency] up in a component's scope. */
interface HostComponent {
    interface Dependency
}
