package braneno.app.domain.usecase
