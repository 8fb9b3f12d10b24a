package braneno.fu.app.ui.main

import braneno.app.ui.main.MainViewModel

import app.model.AdResult

// ── Route resolution ─────────────────────────────────────────────────────────
internal suspend fun MainViewModel.resolveStartupTarget(): AdResult = startupCoordinator.awaitTargetState()
