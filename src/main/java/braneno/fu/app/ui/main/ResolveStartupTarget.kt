package braneno.fu.app.ui.main

// ── Route resolution ─────────────────────────────────────────────────────────
internal suspend fun MainViewModel.resolveStartupTarget() = startupCoordinator.run()
